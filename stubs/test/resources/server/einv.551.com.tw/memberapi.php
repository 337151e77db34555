<form name="carrier" method="post" action="https://www.einvoice.nat.gov.tw/APCONSUMER/BTC501W/">
<input type="hidden" name="card_type" value="EJ0113">
<p>Linking your member carrier to the e-invoice platform</p>
</form>
<script>document.carrier.submit();</script>
