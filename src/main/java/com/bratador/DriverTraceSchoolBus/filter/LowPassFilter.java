/*
 * Shared contract for LPFWikipedia and LPFAndroidDeveloper: feed samples and optionally fix alpha.
 */
package com.bratador.DriverTraceSchoolBus.filter;

public interface LowPassFilter {
    float[] addSamples(final float[] mInputPose);
    void setAlphaStatic(boolean alphaStatic);
    void setAlpha(float alpha);
}
