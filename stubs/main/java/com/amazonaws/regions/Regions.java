// Stand-in for the AWS SDK's Regions (com.amazonaws.regions, not served here because the Cognito SDK is stood in for): only the members this app calls.
package com.amazonaws.regions;

public enum Regions {
    AP_NORTHEAST_1("ap-northeast-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
