package com.valtaza.imgedit.utils;

/**
 * A 3x3 matrix in the row-major order of {@link android.graphics.Matrix#getValues}, used to turn a
 * picture-to-view matrix into the view-to-picture one.
 */
public class Matrix3 {
    private final float[] mValues;

    public Matrix3(float[] values) {
        mValues = values.clone();
    }

    public float[] getValues() {
        return mValues.clone();
    }

    /** The inverse by cofactors, worked in double; a singular matrix gives infinities. */
    public Matrix3 inverse() {
        double[] m = new double[9];
        for (int i = 0; i < 9; i++) {
            m[i] = mValues[i];
        }
        double[] c = {
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        double det = m[0] * c[0] + m[1] * c[3] + m[2] * c[6];
        float[] r = new float[9];
        for (int i = 0; i < 9; i++) {
            r[i] = (float) (c[i] / det);
        }
        return new Matrix3(r);
    }
}
