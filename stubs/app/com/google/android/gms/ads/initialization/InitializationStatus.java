// Stand-in for Google's ads SDK (com.google.android.gms.ads), which MyApp only initialises.
package com.google.android.gms.ads.initialization;

/**
 * Empty; Google's version has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
