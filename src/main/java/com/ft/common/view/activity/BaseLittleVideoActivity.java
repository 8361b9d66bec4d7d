package com.ft.common.view.activity;

import com.ft.common.persenter.BaseSLPresent;

/**
 * Base of the full-screen short video pager; it sets up its own status bar and has no title bar.
 */
public abstract class BaseLittleVideoActivity<P extends BaseSLPresent> extends BaseSLActivity<P> {
}
