/*
 * Supplies the activity's default ViewModelProvider.Factory. The factory is read at each invoke,
 * not at construction, so the view model lazy fetches it only when it first builds the view model.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoticeActivityFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public NoticeActivityFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
