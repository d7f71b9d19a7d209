/*
 * Single-method callback taking no arguments, usable as a lambda.
 */
package unnamed;

public interface BiometricSuccessCallback {
    void onBiometricSuccess();
}
