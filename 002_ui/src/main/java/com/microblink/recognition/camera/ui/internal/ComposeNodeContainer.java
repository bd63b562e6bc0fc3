package com.microblink.recognition.camera.ui.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public abstract class ComposeNodeContainer {

    // Runs the skippable update block, then opens a replaceable group with the given key.
    public static void invokeWithGroup(
            int flags,
            Function3 function3,
            SkippableUpdater updater,
            Composer composer,
            int groupKey
    ) {
        function3.invoke(updater, composer, flags);
        // The group opens only after the update block returns, so the block's slots stay outside
        // it; callers must close it.
        composer.startReplaceableGroup(groupKey);
    }
}
