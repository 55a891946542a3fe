#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the AndroidX AARs that
# maven-dependency-plugin copied to target/aars, links src/main/res with their resources through
# Debian's aapt, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() packages=()
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  # This aapt knows API 29: drop newer qualifiers and spell ids and attrs as it reads them.
  find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  res_args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's R is src/main/java/com/belderex/delnet/R.java.
rm $T/generated-sources/r/com/belderex/delnet/R.java
# core's ColorStateListInflaterCompat reads the lStar attribute that was left out above.
sed -i 's/^\( *public static final int ColorStateListItem_\)lStar\( *= *[0-9]*;\)/&\n\1android_lStar\2/' \
  $T/generated-sources/r/androidx/core/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belderex.delnet
EOF
