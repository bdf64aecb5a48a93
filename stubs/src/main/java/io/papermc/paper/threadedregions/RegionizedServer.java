// Folia stand-in: only on the Folia class path.
package io.papermc.paper.threadedregions;

public final class RegionizedServer {
}
