-- The CA database: the CA entities (chain certificates and encrypted keys), their CRLs, the serial
-- counter, signed certificates, pending CSRs, infra nodes, autosign rules, and the migration log.
CREATE TABLE ca_entities (
  subject_key_id text PRIMARY KEY,
  issuer_key_id text REFERENCES ca_entities (subject_key_id),
  alias text UNIQUE,
  cert_pem text NOT NULL,
  public_key_pem text NOT NULL,
  private_key_pkcs8_pem text
);
--;;
CREATE TABLE ca_crls (
  id bigserial PRIMARY KEY,
  subject_key_id text NOT NULL REFERENCES ca_entities (subject_key_id),
  scope text NOT NULL CHECK (scope IN ('full', 'infra', 'common')),
  crl_pem text NOT NULL,
  crl_number numeric NOT NULL,
  updated_at timestamptz NOT NULL DEFAULT now(),
  UNIQUE (subject_key_id, scope)
);
--;;
CREATE TABLE ca_serial (
  id integer PRIMARY KEY CHECK (id = 1),
  next_serial numeric NOT NULL
);
--;;
INSERT INTO ca_serial (id, next_serial) VALUES (1, 1);
--;;
CREATE TABLE ca_signed_certificates (
  id bigserial PRIMARY KEY,
  certname text NOT NULL,
  serial numeric NOT NULL UNIQUE,
  cert_pem text NOT NULL,
  not_before timestamptz NOT NULL,
  not_after timestamptz NOT NULL,
  authority_key_id text NOT NULL REFERENCES ca_entities (subject_key_id),
  revoked_at timestamptz,
  superseded boolean NOT NULL DEFAULT false
);
--;;
CREATE TABLE ca_certificate_requests (
  id bigserial PRIMARY KEY,
  certname text NOT NULL UNIQUE,
  csr_pem text NOT NULL
);
--;;
CREATE TABLE ca_infra_nodes (
  certname text PRIMARY KEY
);
--;;
CREATE TABLE ca_autosign_rules (
  id bigserial PRIMARY KEY,
  rule text NOT NULL UNIQUE,
  sort_order integer NOT NULL
);
--;;
CREATE TABLE ca_migration_metadata (
  id bigserial PRIMARY KEY,
  migration_type text NOT NULL,
  status text NOT NULL,
  started_at timestamptz NOT NULL DEFAULT now(),
  completed_at timestamptz,
  details text
);
