/*
 * Handles a program picked in the phase list by starting a sign-in from cached credentials. A
 * CognitoSignInListener that holds that program and combination handles the result.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

class PhaseSelectListener implements PhaseAdapter.PhaseAdapterListener {

    final PackageInfoObserver observer;

    PhaseSelectListener(PackageInfoObserver packageInfoObserver) {
        observer = packageInfoObserver;
    }

    @Override
    public void selectProgram(String programId, String packageCombineId) {
        // A new util and listener are made for each selection, so each callback carries its own
        // ids.
        CognitoServiceUtil cognitoServiceUtil
                = CognitoServiceUtil.newInstance(new CognitoSignInListener(this, packageCombineId, programId));
        cognitoServiceUtil.signInByCache(observer.packageFragment.getContext());
    }

}
