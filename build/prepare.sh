#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (AARs), links the app's
# resources with Debian's aapt and generates R, then copies the sources to compile.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=dordavik.onlinewebcams.livestreetview

# 1. AARs: classes.jar into $T/classes, res/ kept for aapt
if [ ! -f "$T/aar/.done" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$T/aar/$name"
    [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$T/classes" 
    for jar in "$T/aar/$name"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" ; done
  done
  # what Debian's aapt cannot read: <id name=".."/> in values files, android: attrs with a format
  # inside a styleable
  find "$T/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 sed -i -E \
    -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr name="(android:[A-Za-z_]+)" format="[^"]*"\s*/>|<attr name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="(android:[A-Za-z_]+)"\s*/>|<attr name="\1"/>|g'
  touch "$T/aar/.done"
fi

# 2. resources: one aapt run over the app's and every library's res/, R for each package
res_args=(-S src/main/res) pkgs=()
for dir in "$T"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  elif [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --custom-package "$PKG" --extra-packages "$extra" \
  -F "$T/app.ap_"

# 3. sources: src/main/java and stubs/
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -r src/main/java/. "$T/src-main/"
[ -d stubs ] && cp -r stubs/. "$T/src-main/"
cp -r "$T/generated-sources/r/." "$T/src-main/"
exit 0
