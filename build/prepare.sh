#!/usr/bin/env bash
# Run by the Maven build in generate-sources: unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes into target/classes, makes R with Debian's aapt from the app's
# and the AARs' res, and compiles the photofilters stand-in's native library.
# Usage: build/prepare.sh JAVA_HOME
set -e
aars=target/aars gen=target/generated-sources/r
mkdir -p $gen target/classes target/native
res='' pkgs=''
for a in $aars/*.aar; do
  d=${a%.aar}
  [ -d $d ] || unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -d target/classes
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qqo $j -d target/classes; done
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $gen \
  --extra-packages ${pkgs#:} -F target/app.ap_
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" \
  -o target/native/libNativeImageProcessor.so stubs/native/NativeImageProcessor.c
# The stub servers' HTTPS key (also the tests' trust store), the host names that point the app's
# servers at this machine, and Robolectric's pointer to the resources.
[ -f target/stub-keystore.p12 ] || "$1/bin/keytool" -genkeypair -keystore target/stub-keystore.p12 \
  -storetype PKCS12 -storepass changeit -keypass changeit -alias stub -keyalg RSA -keysize 2048 \
  -dname CN=moreapps.example -ext SAN=dns:moreapps.example,dns:api.example -validity 3650 2>/dev/null
echo "127.0.0.1 localhost moreapps.example api.example" > target/hosts
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.telnoto.shot.on.oneplusshort
PROPS
