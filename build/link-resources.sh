#!/usr/bin/env bash
# Maven runs this in generate-sources (see pom.xml). With no Android Gradle plugin here, it does what that
# plugin would: unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes on
# the class path (target/classes), links src/main/res with every AAR's res/ into target/resources.apk with
# Debian's aapt, compiles the generated R classes, and points Robolectric at the APK (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] || { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)"; exit 1; }
mkdir -p $t/test-classes/com/android/tools

# Up to date: nothing in the manifest, res/ or the AARs is newer than the APK.
if [ -f $t/resources.apk ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res $t/aar-files -newer $t/resources.apk -print -quit)" ]; then
  exit 0
fi
# New ids: classes compiled against the old R hold its constants, so everything compiles again.
rm -rf $t/classes $t/kotlin-classes $t/maven-status
mkdir -p $t/aars $t/classes

for aar in $t/aar-files/*.aar; do
  dir=$t/aars/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects three things in these AARs; rewrite the unpacked copies.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"( */)?>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
done

# Ids that a library layout names with @id/ before declaring them: declare every layout id up front.
mkdir -p $t/res-ids/values
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $t/aars/*/res/layout* 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $t/res-ids/values/ids.xml

res_args=(-S src/main/res)
packages=()
for dir in $t/aars/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # The checked-in androidx/cardview/R.java stands for cardview's R; a library with no resources needs none.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
done
res_args+=(-S $t/res-ids)

rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I $framework \
  -J $t/generated-sources/r --custom-package com.evtavo.office.officereader \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.apk

# The app's own com.example.pdftoword.R is checked in (its ids are pinned by res/values/public.xml).
javac -J-Xmx4g -nowarn -Xlint:-options -encoding UTF-8 -source 8 -target 8 -d $t/classes $(find $t/generated-sources/r -name R.java)

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.example.pdftoword
EOF
