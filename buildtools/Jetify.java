// Build step: rewrites old support-library AARs (android.support.* -> androidx.*) with the served Jetifier,
// so that material-dialogs 0.9.6.0 and materialprogressbar run with androidx.
// Usage: java -cp <jetifier class path> buildtools/Jetify.java <out dir> <aar>...
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            File to = new File(out, in.getName());
            if (to.isFile() && to.lastModified() >= in.lastModified()) continue;
            files.add(new FileMapping(in, to));
        }
        if (!files.isEmpty()) processor.transform2(files, true, false);
    }
}
