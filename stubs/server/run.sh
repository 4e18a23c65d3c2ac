#!/usr/bin/env bash
# Stub bank server (a stand-in for the bank's backend, for tests and local runs only): compiles it
# and runs it in the foreground on 127.0.0.1 until killed. Needs the Gson and Bouncy Castle jars
# that the project's build resolves into the local Maven repository.
#   bash stubs/server/run.sh            (settings: stubs/settings.properties, or $BT_STUB_SETTINGS)
set -euo pipefail
cd "$(dirname "$0")/../.."
repo="${M2_REPO:-$HOME/.m2/repository}"
cp="$repo/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar:$repo/org/bouncycastle/bcprov-jdk18on/1.78.1/bcprov-jdk18on-1.78.1.jar"
for jar in ${cp//:/ }; do
    [ -f "$jar" ] || { echo "missing $jar (resolve the project's dependencies first)" >&2; exit 1; }
done
out="$(mktemp -d)"
trap 'rm -rf "$out"' EXIT
javac -d "$out" -cp "$cp" stubs/server/src/main/java/stubbank/*.java
java -Dbt.stub.settings="${BT_STUB_SETTINGS:-stubs/settings.properties}" -cp "$out:$cp" stubbank.StubBankServer
