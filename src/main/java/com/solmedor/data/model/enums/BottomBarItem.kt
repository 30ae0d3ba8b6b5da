/*
 * The bottom bar's items: profile, home, settings and inner pages.
 */
package com.solmedor.data.model.enums

enum class BottomBarItem {
    PROFILE, HOME, SETTINGS,INNERPAGES;
}
