package com.ralvolio.translator;

/**
 * Adds nothing to BaseDialog; all behavior is inherited.
 */
public final class ConnectionErrorDialog extends BaseDialog {
}
