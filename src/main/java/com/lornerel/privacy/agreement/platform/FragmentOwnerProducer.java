/*
 * Wraps a fragment as a function with no arguments that returns it.
 * AgreeOrPrivacyAgreementMonitorFragment uses it as the source its owner lazy resolves.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the fragment itself as the view model owner. */
public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
