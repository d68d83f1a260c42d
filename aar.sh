# Run by maven-antrun with the AARs: classes into target/classes, R and resource apk by aapt.
set -e
t=target; rm -rf $t/aar $t/gen $t/classes; mkdir -p $t/classes/com/android/tools $t/gen $t/aar
res=(); pk=()
for a in "$@"; do
  d=$t/aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res+=(-S $d/res) && grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  pk+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/gen -F $PWD/$t/app.ap_ --extra-packages $(IFS=:; echo "${pk[*]}")
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
echo android_resource_apk=$PWD/$t/app.ap_ > $t/classes/com/android/tools/test_config.properties
