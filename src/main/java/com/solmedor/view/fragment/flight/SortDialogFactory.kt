/*
 * Function object that creates a new SortDialog on each invocation.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.view.dialog.sort.SortDialog

internal object SortDialogFactory : () -> SortDialog {
    override fun invoke() = SortDialog()
}
