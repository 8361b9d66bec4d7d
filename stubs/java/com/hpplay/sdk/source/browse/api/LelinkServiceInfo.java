// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source.browse.api): a found receiver device.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private String name;

    public String getName() {
        return name;
    }
}
