#!/bin/sh
# Makes the throwaway TLS certificate of the backend stand-in (run from the project root):
#   target/stub-keystore.p12   key + certificate, loaded by the server (-Dstub.keystore, password stubpass)
#   target/stub-truststore.p12 the certificate only, for clients (-Djavax.net.ssl.trustStore, password stubpass)
set -e
# made once; a server already running keeps serving this certificate
[ -f target/stub-keystore.p12 ] && [ -f target/stub-truststore.p12 ] && exit 0
mkdir -p target
SAN=$(for h in stub.local sso.example sso.service.example tx.example static.example live-data.example cdn.example media-bucket.example oss.media-host.example auth.example api.github.com sso.company.example www.policy-site.example player.alicdn.com; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub.local" \
  -ext "SAN=${SAN%,}" -storetype PKCS12 -keystore target/stub-keystore.p12 -storepass stubpass -keypass stubpass
keytool -exportcert -rfc -alias stub -keystore target/stub-keystore.p12 -storepass stubpass -file target/stub.crt
keytool -importcert -noprompt -alias stub -file target/stub.crt -storetype PKCS12 -keystore target/stub-truststore.p12 -storepass stubpass
