#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
# to target/aars (classes onto the classpath, res for aapt), runs Debian's aapt for R and the
# resource package, and writes the file through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aars/res $t/generated-sources/r
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aars/res $t/generated-sources/r
res=() packages=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar) tmp=$t/aars/tmp
    [ $scope = test ] && [ -f $t/aars/main/$name.aar ] && continue
    rm -rf $tmp && mkdir -p $tmp && unzip -q -o "$aar" -d $tmp
    for jar in $tmp/classes.jar $tmp/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $out
    done
    [ $scope = test ] && continue
    if [ -d $tmp/res ] && [ -n "$(ls $tmp/res)" ]; then
      mv $tmp/res $t/aars/res/$name
      # aapt v1 does not know the <id name="x"/> shorthand.
      find $t/aars/res/$name -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S $t/aars/res/$name)
    fi
    if [ -s $tmp/R.txt ]; then
      packages+=("$(grep -o 'package="[^"]*"' $tmp/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
    fi
  done
done
rm -rf $t/aars/tmp
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/totem.ap_
root=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$t/totem.ap_
android_custom_package=faf.congregate.totem
EOF
