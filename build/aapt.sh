#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths and
# links every resource with Debian's aapt2, making R and the resource table that Robolectric reads.
set -euo pipefail
T=target
rm -rf "$T/aar-x" "$T/aapt" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/aapt" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes" "$T/test-config/com/android/tools"
packages=app.status:com.syberex.afzal.utils
flats=()
for aar in "$T"/aar/test/*/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -qo "$aar" -d "$dir"
  dest="$T/test-classes"
  if compgen -G "$T/aar/main/*/$name.aar" > /dev/null; then dest="$T/classes"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.flat.zip"
    flats+=(-R "$dir/res.flat.zip")
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt2 compile --dir src/main/res -o "$T/aapt/app.flat.zip"
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${flats[@]}" -R "$T/aapt/app.flat.zip" \
  --java "$T/generated-sources/aapt" --extra-packages "$packages" -o "$T/aapt/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.syberex.whatsapp
PROPS
