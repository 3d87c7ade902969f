package androidx.activity

import androidx.lifecycle.c0_2

/**
 * An owner that also exposes its back-press dispatcher.
 */
interface p_2 : c0_2 { fun a(): OnBackPressedDispatcher }
