/*
 * Mutable record of one status report: device type, AstStatus, update target, two strings and an
 * integer code. It is filled by the constructor or by update and compared by value.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.UpdateTarget;

class StatusRecord {

    /**
     * Leaves every field null and code at 0. equals and hashCode call methods on status directly,
     * so status must be set before either is used.
     */
    public StatusRecord() {
    }

    /**
     * Parameter names don't match the fields: source goes to type, target to kind, reason to host,
     * tag to detail and category to code.
     */
    public StatusRecord(HostDeviceType source,
                        AstStatus code,
                        UpdateTarget target,
                        String reason,
                        String tag,
                        int category) {
        super();
        this.type = source;
        this.status = code;
        this.kind = target;
        this.host = reason;
        this.detail = tag;
        this.code = category;
    }

    public void update(HostDeviceType source,
                       AstStatus code,
                       UpdateTarget target,
                       String reason,
                       String tag,
                       int category) {
        this.type = source;
        this.status = code;
        this.kind = target;
        this.host = reason;
        this.detail = tag;
        this.code = category;
    }

    HostDeviceType type;
    AstStatus status;
    UpdateTarget kind;
    String detail;
    String host;
    int code;

    @Override
    public int hashCode() {
        // Uses the 17/31 scheme over status, host, detail and code. Kind and type are left out,
        // which still keeps equal records hashing alike.
        int result = 17;
        result = 31 * result + status.hashCode();
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + code;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StatusRecord)) {
            return false;
        }
        StatusRecord that = (StatusRecord) obj;
        // The strings are compared null-safely. Status, kind and type are compared by calling
        // equals on this record's values, so those three must be non-null here.
        return (
                this.status.equals(that.status) &&
                (this.host != null ?
                    this.host.equals(that.host) :
                    that.host  == null
                ) &&
                (this.detail != null ?
                    this.detail.equals(that.detail) :
                    that.detail == null
                ) &&
                this.kind.equals(that.kind) &&
                this.type.equals(that.type) &&
                this.code == that.code
        );
    }

    @Override
    public String toString() {
        // Prints the fields in the order type, status, kind, host, detail, code.
        return "[" + type + ", " + status + ", " + kind + ", " + host +
                ", " + detail + ", " + code + "]";
    }
}
