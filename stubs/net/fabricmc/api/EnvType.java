// Stand-in for Fabric Loader's EnvType (host type, not served here).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
