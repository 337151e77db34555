package edu.dalvotix.oa.plus.ticket;

import C.a_2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.ticket.QRCodeModelLoader;

/**
 * Glide configuration for the app. Options keep the defaults.
 */
public class MyAppGlideModule extends a_2 {

    @Override
    public boolean isManifestParsingEnabled() {
        // Turns off Glide's manifest module lookup, so only modules declared in code take effect.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull d_2 builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull c_2 glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Pairs TicketContentDto models with Bitmap output through QRCodeModelLoader's factory.
        registry.b(TicketContentDto.class, Bitmap.class, new QRCodeModelLoader.Factory());
    }
}
