package app.accessibility;

import android.text.InputType;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import d7.m_2;
import d7.s_2;

import o0.d0_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * Equality and hashing delegate to this object, so two wrappers of the same callback match
     * when removed from the accessibility manager.
     */
    public final TouchExplorationCallback wrapped;

    public TouchExplorationListener(TouchExplorationCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TouchExplorationListener)) return false;

        TouchExplorationListener other = (TouchExplorationListener) o;
        return wrapped.equals(other.wrapped);
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The cast assumes the wrapped callback is always an m_2 and will throw otherwise.
        m_2 errorIconDelegate = ((m_2) wrapped);
        s_2 textInputLayout = errorIconDelegate.a;
        TextView editText = textInputLayout.h;
        // Nothing changes while there is no edit text.
        if (editText != null) {
            boolean isKeyboardListening = editText.getInputType() != InputType.TYPE_NULL;
            // The focus mode changes only for input that does not accept typed text (input type
            // TYPE_NULL).
            if (!isKeyboardListening) {
                // 2 while touch exploration is on, otherwise 1.
                int newAccessibilityFocusableIfTrueFocusNeverIfFalse = enabled ? 2 : 1;
                d0_2.d_2.s(textInputLayout.d, newAccessibilityFocusableIfTrueFocusNeverIfFalse);
            }
        }
    }
}
