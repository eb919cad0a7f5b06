#!/usr/bin/env bash
# Compiles the app's resources with every AAR's resources through aapt (R for the app and each
# library package) and puts each AAR's classes where javac and the tests see them.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/generated-sources/r" "$out/classes" "$out/test-classes"
unpack() { # unpacks each AAR of folder $1 into a folder of the same name
  for f in "$1"/*.aar; do [ -d "${f%.aar}" ] || unzip -qo "$f" -d "${f%.aar}"; done
}
unpack "$out/aar"; unpack "$out/aar-test"
res_args=() packages=()
for aar in "$out"/aar/*/; do
  [ -f "$aar/classes.jar" ] && (cd "$out/classes" && unzip -qo "../../$aar/classes.jar")
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$out"/aar-test/*/; do
  [ -f "$aar/classes.jar" ] && (cd "$out/test-classes" && unzip -qo "../../$aar/classes.jar")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${assets[@]}" -I "$framework" -F "$out/resources.ap_"
