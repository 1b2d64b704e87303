#!/usr/bin/env bash
# Unpacks the AARs and makes R for the app and each library package with Debian's aapt v1.
set -euo pipefail
base=$1; out=$2; app_pkg=$3
gen=$out/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
skip_r=" androidx.cardview "          # its R is committed in src/main/java
skip_res=" android.support.compat "   # its attrs clash with androidx.core's; R is still made
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }
unpack() { rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
shopt -s nullglob
for aar in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do unpack "$aar" "${aar%.aar}"; done
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$base/src/main/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
pkgs=()
for dir in "$out"/aar/main/*/; do
  dir=${dir%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$skip_res" != *" $pkg "* ]]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ] && [[ "$skip_r" != *" $pkg "* ]] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
