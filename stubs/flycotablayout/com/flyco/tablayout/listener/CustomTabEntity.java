// Stand-in for FlycoTabLayout com.flyco.tablayout.listener.CustomTabEntity: title and icons of a CommonTabLayout tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
