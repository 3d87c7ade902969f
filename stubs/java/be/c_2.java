// Stand-in for a library lock object (R8 name be.c_2, library not identified): InstallReferrer.lock holds one.
package be;

public final class c_2 {
}
