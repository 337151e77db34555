/*
 * Configures Glide for the app, keeping the default options and registering QRCodeModelLoader so a
 * TicketContentDto can be requested as a Bitmap.
 */
package edu.dalvotix.oa.plus.ticket;


import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.ticket.QRCodeModelLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // False skips scanning the manifest for older Glide modules, so only this annotated module
        // configures Glide.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // append places this loader after any already registered for the same model and Bitmap
        // output.
        registry.append(TicketContentDto.class, Bitmap.class, new QRCodeModelLoader.Factory());
    }
}
