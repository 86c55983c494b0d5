// Stand-in for the Fast Android Networking library (not on Maven Central): request priorities the app passes.
package com.androidnetworking.common;

public enum Priority {
    HIGH, IMMEDIATE
}
