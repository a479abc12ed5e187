package crypto.session;

import com.selrira.midapp.ast.api.enums.AstStatus;

/** Receives the results of the identity operations (certificates, export, create, delete, import). */
public interface EventSink {
  /**
   * Every callback takes its AstStatus status first; delete and import carry nothing else.
   */
  void onGetCertificatesEnd(
      AstStatus status,
      byte[] signSubjectDn,
      byte[] keyAgreementSubjectDn,
      byte[] encryptSubjectDn);

  void onExportIdentityEnd(AstStatus status, byte[] data);

  void onCreateIdentityEnd(
      AstStatus status, byte[] signSubjectDn, byte[] keyAgreementSubjectDn);

  void onDeleteIdentityEnd(AstStatus status);

  void onImportEnd(AstStatus status);
}
