// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source.browse.api): result of a device search.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {

    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> infos);
}
