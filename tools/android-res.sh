#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes, target/test-classes) and builds R and the resource table with Debian's aapt.
set -e
FRAMEWORK_RES="$1"
T=target
mkdir -p $T/aar $T/aar-classes/main $T/aar-classes/test $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=()
PKGS=()
for kind in main test; do
  [ -d $T/aars/$kind ] || continue
  out=$T/aar-classes/$kind
  for a in $T/aars/$kind/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$a" -d "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d $out -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
    if [ $kind = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      RES+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
cp -r $T/aar-classes/main/. $T/classes/
cp -r $T/aar-classes/test/. $T/test-classes/
# The printer classes (com.raltalix.printer) read R from their own package.
PKGS+=(com.raltalix.printer)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages $EXTRA} -I "$FRAMEWORK_RES" -F $T/resources.ap_
# The manifest's <permission> entries make aapt write Manifest.java; src/main/java holds that class.
rm -f $T/generated-sources/r/com/cyranex/cct/raltalix/com/cctsld/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cyranex.cct.raltalix.com.cctsld
PROPS
