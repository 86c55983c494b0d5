// Stand-in for Google Play services auth (com.google.android.gms.auth.api.credentials.HintRequest).
// Which kinds of hint (email, phone number) the picker offers.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {

    final boolean emailAddressIdentifierSupported;
    final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean email, boolean phone) {
        emailAddressIdentifierSupported = email;
        phoneNumberIdentifierSupported = phone;
    }

    public static class Builder {
        private boolean email;
        private boolean phone;

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            email = supported;
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phone = supported;
            return this;
        }

        /**
         * Builds even when no kind of hint is enabled, unlike Play services, which throws
         * IllegalStateException then.
         */
        public HintRequest build() {
            return new HintRequest(email, phone);
        }
    }
}
