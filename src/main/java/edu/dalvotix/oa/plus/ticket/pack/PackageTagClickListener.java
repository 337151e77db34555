/*
 * Turns a tap on a package tag into a package-type search for that tag's text.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto;
import edu.dalvotix.oa.plus.ticket.search.SearchFragmentArgs;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

class PackageTagClickListener implements TagGroup.OnTagClickListener {

    final PackageInfoObserver observer;

    PackageTagClickListener(PackageInfoObserver packageInfoObserver) {
        observer = packageInfoObserver;
    }

    @Override
    public void onTagClick(TagGroup.TagView tagView) {
        // The ticket configuration dialog is dismissed only when the fragment reports it safe to
        // close. The navigation check below runs either way.
        if (observer.packageFragment.dialogSafeToClose(PackageFragment.getTicketConfigDialog(observer.packageFragment))) {
            PackageFragment.getTicketConfigDialog(observer.packageFragment).dismiss();
        }

        // Navigation happens only while the fragment is attached and still on the package screen,
        // so the package-to-search action is never started from another destination. The search
        // gets the tag text, -1 and the package search type.
        if (observer.packageFragment.isAdded()
                && observer.packageFragment.getNavController().getCurrentDestination().getId() ==
                ResourceIds.id.packageFragment) {
            SearchFragmentArgs searchFragmentArgs = new SearchFragmentArgs.Builder(tagView.getText().toString(), -1,
                    SearchAllTypeResultDto.SearchType.PACKAGE.getValue()).build();
            observer.packageFragment.getNavController().navigate(ResourceIds.id.action_packageFragment_to_searchFragment, searchFragmentArgs.toBundle());
        }
    }
}
