// Stand-in for the AWS Android SDK (com.amazonaws.services.s3.model.CannedAccessControlList).
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    PublicRead, Private
}
