// Stand-in for the Zendesk Support SDK 1.x (com.zendesk.sdk.model.request.CreateRequest).
// A support request: email, subject and description.
package com.zendesk.sdk.model.request;

public class CreateRequest {

    private String email;
    private String subject;
    private String description;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
