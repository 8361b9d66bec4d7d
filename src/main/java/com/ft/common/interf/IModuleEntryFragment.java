/*
 * Lets a host get a module's entry fragment and forward sub-tab index changes to it.
 */
package com.ft.common.interf;

import androidx.fragment.app.Fragment;

public interface IModuleEntryFragment<T extends Fragment> {
    T getIndexFragment();
    void subTabChangeByHost(int index);
}
