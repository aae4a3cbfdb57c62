#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copied to target/aars, puts their classes into target/classes,
# links the app's and the libraries' resources with aapt 1 (R for the app and for each library
# package) and writes the config that tells Robolectric where the manifest and resources are.
set -euo pipefail
T=target
stamp=$T/resources.ap_
if [ -f "$stamp" ] && [ -n "$(ls -A $T/test-aars/classes 2>/dev/null)" ] &&
   [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aars $T/test-aars tools -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
rm -rf $T/aar $T/aar-test $T/generated-sources/r
mkdir -p $T/aar $T/aar-test $T/classes $T/generated-sources/r $T/test-aars/classes $T/test-classes/com/android/tools
res=() pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects <id name="..."/> in values
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in $T/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=$T/aar-test/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  unzip -q -o "$d/classes.jar" -d $T/test-aars/classes
done
rm -rf $T/classes/META-INF
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralrefen.openlauncher
CFG
