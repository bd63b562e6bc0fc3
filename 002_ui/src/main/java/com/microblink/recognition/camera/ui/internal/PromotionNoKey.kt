/*
 * Function that ignores its argument and always returns null.
 */
package com.microblink.recognition.camera.ui.internal

object PromotionNoKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?) = null
}
