/*
 * Groups the node setup steps a composable layout performs, applying them through three separately
 * passed composers.
 */
package com.microblink.recognition.camera.ui.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

public abstract class ComposeNodeSetup {

    // Applies the view configuration to the node, enables reuse and wraps the composer in a skippable updater.
    public static SkippableUpdater createViewConfigurationUpdater(
            ComposeUiNode.Companion companion,
            Composer composer,
            ViewConfiguration viewConfiguration,
            Composer reusingComposer,
            Composer updaterComposer
    ) {
        // Uses the first composer and the companion's view configuration setter to record the
        // value on the node.
        Updater.set_impl(composer, viewConfiguration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        // The inline value class is constructed and then boxed, so it can be returned as an
        // object.
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(updaterComposer));
    }
}
