// Stand-in for pagetransformerhelp's image loader callback (com.ocnyang.pagetransformerhelp, not served by the registry): only the members this app calls.
package com.ocnyang.pagetransformerhelp;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);
}
