#!/bin/bash
# Unpacks the aars copied by maven-dependency-plugin onto the class path and runs Debian's
# aapt (v1) over the app's and the libraries' resources: it writes R for the app and for each
# library package, and the resources .ap_ that Robolectric reads.
# Usage: build/resources.sh <target dir> <colon-separated library packages>
set -euo pipefail
target=$1
packages=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$target/aapt" "$target/generated-sources/r" src/main/assets

# Robolectric's test-scope aars (androidx.test) go onto the test class path.
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && unzip -q -o -p "$aar" classes.jar > "$target/test-aar.jar" \
    && unzip -q -o "$target/test-aar.jar" -d "$target/test-classes"
done
rm -f "$target/test-aar.jar"

res_args=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects three forms in these libraries' resources: rewrite them.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_"
