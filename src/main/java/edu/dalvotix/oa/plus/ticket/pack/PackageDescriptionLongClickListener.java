/*
 * Consumes long presses on the package description WebView: returning true marks each event
 * handled, so the view's own long-press handling does not run.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.view.View;

class PackageDescriptionLongClickListener implements View.OnLongClickListener {

    final PackageInfoObserver observer;


    PackageDescriptionLongClickListener(PackageInfoObserver packageInfoObserver) {
        observer = packageInfoObserver;
    }

    @Override
    public boolean onLongClick(View v) {
        // consume long presses on the description
        return true;
    }
}
