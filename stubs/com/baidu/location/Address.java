// Stand-in for the Baidu location SDK (not available): the address part of a position fix.
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
