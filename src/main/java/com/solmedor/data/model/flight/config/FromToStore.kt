package com.solmedor.data.model.flight.config

import com.solmedor.data.model.enums.FromTo

/**
 * One value shared process-wide; every caller reads and writes the same selection.
 */
object FromToStore {

    /**
     * from is that you want to go
     */

        var fromTo =FromTo.Is_From
}
