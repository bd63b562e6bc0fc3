/*
 * Watches a flow of bottom sheet states and runs the stored callback each time the Collapsed state
 * arrives; every other value is ignored.
 */
package com.microblink.recognition.camera.ui.internal;

import androidx.compose.material.BottomSheetValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class BottomSheetCollapseCollector implements FlowCollector {

  public final Function0 onCollapsed;

  public BottomSheetCollapseCollector(Function0 onCollapsed) {
    this.onCollapsed = onCollapsed;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    if (value == BottomSheetValue.Collapsed) {
      onCollapsed.invoke();
    }
    // Returns Unit at once, so emit never suspends.
    return Unit.INSTANCE;
  }
}
